/*
 * Builds a Gson whose one custom adapter handles java.util.Date. create returns a fresh instance
 * on each call. The nested adapter makes a new SimpleDateFormat for every conversion, so no
 * formatter state is shared between threads.
 */
package com.mivevan.jiannong.service.client.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Gson for the API: dates are written as "yyyy-MM-dd HH:mm:ss" and read from that form, from
 * "yyyy-MM-dd" or from epoch milliseconds; enums travel by name.
 */
public class GsonBuilderUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static final String DATE = "yyyy-MM-dd";

    public static Gson create() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateAdapter())
                .create();
    }

    private static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // Formatting uses the JVM default time zone and drops milliseconds, so a round trip
            // loses sub-second precision.
            return new JsonPrimitive(new SimpleDateFormat(DATE_TIME).format(src));
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonPrimitive value = json.getAsJsonPrimitive();
            // Numbers are taken as epoch milliseconds. getAsJsonPrimitive throws if the element is
            // an object or an array.
            if (value.isNumber()) {
                return new Date(value.getAsLong());
            }
            String text = value.getAsString();
            try {
                // The pattern is picked by length: DATE is 10 characters long, so a 10-character
                // text is parsed as a date at midnight, and anything longer uses DATE_TIME.
                // Parsing uses the default time zone.
                return new SimpleDateFormat(text.length() > DATE.length() ? DATE_TIME : DATE).parse(text);
            } catch (ParseException e) {
                // Wrapping the ParseException lets Gson callers see its usual JsonParseException
                // failure type.
                throw new JsonParseException(e);
            }
        }
    }
}
