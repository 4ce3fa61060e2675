package com.zenlalix.camera;

import java.util.HashMap;
import java.util.Map;

/**
 * Results of the camera module.
 */
public class HLUtil {

    /**
     * An error result: {"code": code, "message": message}.
     */
    public static Map<String, Object> getError(String message, int code) {
        Map<String, Object> error = new HashMap<>();
        error.put("code", code);
        error.put("message", message);
        return error;
    }
}
