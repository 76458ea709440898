/*
 * Parses comma-separated key=value pairs into a HashMap and returns null for null input.
 */
package com.selvaren.ts.baselibrary.util;

import java.util.HashMap;
import java.util.Map;

public class QueryParser {
    public static Map<String, String> parseQuery(String query) {
        if (query == null) {
            return null;
        }
        Map<String, String> para = new HashMap<>();


        // Example: "a=1,b,c=2=3,a=" gives a→"", b→"", c→"2". Text after a second '=' is dropped, a
        // key without a value maps to "", a repeated key keeps its last value, and empty pieces
        // are skipped.
        final String[] args = query.split(",");
        for (String arg : args) {
            final String[] split = arg.split("=");
            if (split.length > 1) {
                para.put(split[0], split[1]);
            } else {
                if (!split[0].isEmpty()) {
                    para.put(split[0], "");
                }

            }
        }

        return para;
    }
}
