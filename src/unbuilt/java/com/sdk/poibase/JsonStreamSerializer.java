/*
 * Serializes an object to a byte stream holding the JSON text of each top-level member value,
 * appended in iteration order with no keys or separators; an object whose tree is {"a":1,"b":"x"}
 * yields 1"x". The bytes use the platform default charset.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class JsonStreamSerializer extends com.didichuxing.foundation.fiftyeightybrjvow.fiftyeightamjpcve_2<Object> {
    @Override
    public InputStream serialize(Object graph) throws IOException {
        GsonAdapter parser = new GsonAdapter();
        StringBuilder json = new StringBuilder();

        // Concatenates the JSON text of every top-level member value
        for (Map.Entry<String, JsonElement> entry : (parser.fiftyeightybrjvow().toJsonTree(graph))
                .getAsJsonObject().entrySet()) {
            json.append(entry.getValue().toString());
        }

        return new ByteArrayInputStream(json.toString().getBytes());
    }
}
