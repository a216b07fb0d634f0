/*
 * Builds 32-character hex identifiers from a 16-byte buffer: four address bytes, then the current
 * Unix time in seconds, the process id and a shared counter, each written big-endian. The counter
 * is seeded randomly once per class load and advanced atomically, so calls made in the same
 * process within the same second still differ in their last four bytes until the counter wraps.
 */
package com.sdk.poibase;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class TraceIdGenerator {
    private static final AtomicInteger counter = new AtomicInteger((new SecureRandom()).nextInt());

    private TraceIdGenerator() {
    }

    public static String generateId(InetAddress inetAddress) {
        byte[] buffer = new byte[16];
        int offset = 0;

        byte[] machineId;
        if (inetAddress != null) {
            machineId = inetAddress.getAddress();
        } else {
            // Without an address, four fresh random bytes fill the address slot on every call, so
            // that part is not stable between calls.
            machineId = new byte[4];
            SecureRandom rand = new SecureRandom();
            rand.nextBytes(machineId);
        }

        System.arraycopy(machineId, 0, buffer, offset, machineId.length);
        // The remaining fields always start at byte 4, overwriting any longer address bytes
        offset = 4;
        // Dividing by 1000 gives seconds; the mask and the cast keep only the low 32 bits.
        int timeSeconds = (int) (System.currentTimeMillis() / 1000L & 4294967295L);
        buffer[offset++] = (byte) (timeSeconds >> 24 & 255);
        buffer[offset++] = (byte) (timeSeconds >> 16 & 255);
        buffer[offset++] = (byte) (timeSeconds >> 8 & 255);
        buffer[offset++] = (byte) (timeSeconds & 255);
        int pid = android.os.Process.myPid();
        buffer[offset++] = (byte) (pid >> 24 & 255);
        buffer[offset++] = (byte) (pid >> 16 & 255);
        buffer[offset++] = (byte) (pid >> 8 & 255);
        buffer[offset++] = (byte) (pid & 255);
        int nextVal = counter.getAndIncrement();
        buffer[offset++] = (byte) (nextVal >> 24 & 255);
        buffer[offset++] = (byte) (nextVal >> 16 & 255);
        buffer[offset++] = (byte) (nextVal >> 8 & 255);
        buffer[offset] = (byte) (nextVal & 255);
        return toHex(buffer);
    }

    private static String toHex(byte[] buffer) {
        int length = buffer.length;
        StringBuilder generatedBuffer = new StringBuilder();

        for (int i = 0; i < length; ++i) {
            // Masking with 255 turns a signed byte into 0..255, so each byte becomes exactly two
            // digits; for example byte -85 becomes 171, written "ab".
            generatedBuffer.append(String.format("%02x", buffer[i] & 255));
        }

        return generatedBuffer.toString();
    }
}
