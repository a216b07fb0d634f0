/*
 * Keeps a set of independent on/off switches packed into the bits of one int. Each public set,
 * clear and is method passes its single-bit mask to one of three private helpers. The helpers OR,
 * AND-NOT or test that mask against the shared field, so changing one bit never touches another. A
 * new object starts with every bit clear.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

/**
 * AudioRecordFlags
 *
 */
public class RecordFlags {

    private static final String MODULE_NAME = "audio_record_control_module";

    /* 标志位定义 */
    private static final int FLAG_BIT_1 = 0x00000001;
    private static final int FLAG_BIT_2 = 0x00000002;
    private static final int FLAG_BIT_4 = 0x00000004;
    private static final int FLAG_BIT_8 = 0x00000008;
    private static final int FLAG_BIT_16 = 0x00000010;
    private static final int FLAG_BIT_32 = 0x00000020;
    private static final int FLAG_BIT_64 = 0x00000040;
    private static final int FLAG_BIT_128 = 0x00000080;

    /**
     * Bit field, 0 at construction. For example, after setFlag2 and setFlag4 it holds 0x06.
     */
    private int flags;

    public void setFlag2() {
        setFlags(FLAG_BIT_2);
    }

    public boolean isFlag2() {
        return hasFlags(FLAG_BIT_2);
    }

    public void setFlag4() {
        setFlags(FLAG_BIT_4);
    }

    public void clearFlag4() {
        clearFlags(FLAG_BIT_4);
    }

    public boolean isFlag4() {
        return hasFlags(FLAG_BIT_4);
    }

    public void setFlag8() {
        setFlags(FLAG_BIT_8);
    }

    public void clearFlag8() {
        clearFlags(FLAG_BIT_8);
    }

    public boolean isFlag8() {
        return hasFlags(FLAG_BIT_8);
    }

    public void setFlag16() {
        setFlags(FLAG_BIT_16);
    }

    public void clearFlag16() {
        clearFlags(FLAG_BIT_16);
    }

    public boolean isFlag16() {
        return hasFlags(FLAG_BIT_16);
    }

    public void setFlag32() {
        setFlags(FLAG_BIT_32);
    }

    public void clearFlag32() {
        clearFlags(FLAG_BIT_32);
    }

    public boolean isFlag32() {
        return hasFlags(FLAG_BIT_32);
    }

    public void setFlag64() { setFlags(FLAG_BIT_64);}

    public void clearFlag64() {
        clearFlags(FLAG_BIT_64);
    }

    public boolean isFlag64() { return hasFlags(FLAG_BIT_64);}

    public void setFlag128() {
        setFlags(FLAG_BIT_128);
    }

    public void clearFlag128() {
        clearFlags(FLAG_BIT_128);
    }

    public boolean isFlag128() {
        return hasFlags(FLAG_BIT_128);
    }

    /**
     * OR-ing the mask makes setting idempotent: setting 0x04 on 0x06 leaves 0x06.
     */
    private void setFlags(int flag) {
        this.flags |= flag;
    }

    private void clearFlags(int flag) {
        // ~flag keeps every bit except the masked one. Clearing 0x04 from 0x06 gives 0x06 &
        // ...FFFB = 0x02, and clearing an unset bit changes nothing.
        this.flags = this.flags & ~flag;
    }

    private boolean hasFlags(int flag) {
        // With a single-bit mask this is true only when that bit is set. For 0x02, the mask 0x04
        // yields 0 (false) and the mask 0x02 yields 2 (true).
        return (flag & this.flags) != 0;
    }
}
