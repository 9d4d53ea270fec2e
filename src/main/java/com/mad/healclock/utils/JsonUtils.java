/*
 * Converts between JSON text and objects, creating a new Gson for each call and sharing no state
 * between calls. fromJson reads through a JsonReader and returns null for null or empty input. It
 * wraps read failures in Gson's exception types, rejects content left after the value, and casts
 * the result to the boxed form of the requested class. toJson writes null as the JSON literal null
 * and otherwise serializes using the object's runtime class.
 */
package com.mad.healclock.utils;

import androidx.annotation.Keep;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

@Keep
public class JsonUtils {

    public static String jsonFlag = "healclock";

    /**
     * A null text skips parsing entirely, so object stays null and the cast at the end returns
     * null.
     */
    public static <T> T fromJson(String text, Class<T> modelClass) {
        Gson gson = new Gson();
        Object object = null;
        if (text != null) {
            StringReader stringReader = new StringReader(text);
            JsonReader jsonReader = new JsonReader(stringReader);
            jsonReader.setLenient(false);
            jsonReader.setLenient(true);
            // isEmpty tells an empty document from a truncated one. An EOFException thrown by peek
            // means there were no tokens, and the method returns null. An EOFException after peek
            // means the JSON ended early and becomes a JsonSyntaxException. For example, "" yields
            // null while "{" throws.
            boolean isEmpty = true;
            try {
                jsonReader.peek();
                isEmpty = false;
                object = gson.getAdapter(TypeToken.get(modelClass)).read(jsonReader);
            } catch (EOFException e) {
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                AssertionError assertionError = new AssertionError("AssertionError (GSON 2.8.7): " + e.getMessage());
                assertionError.initCause(e);
                throw assertionError;
            } finally {
                // The finally block switches the reader back to strict mode, so the
                // trailing-content check below reads non-leniently.
                jsonReader.setLenient(false);
            }
            try {
                // The check runs only when a value was read. Any token after the first value is an
                // error, either through this JsonIOException or as a MalformedJsonException mapped
                // to JsonSyntaxException.
                if (object != null && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }

        }
        // Class.cast on a primitive class such as int.class fails for any non-null value, because
        // a boxed Integer is not an instance of int.class. Mapping to the wrapper lets
        // fromJson("5", int.class) return 5.
        Class<T> wrappedClass = modelClass;
        if (wrappedClass == int.class) {
            wrappedClass = (Class<T>) Integer.class;
        } else if (wrappedClass == float.class) {
            wrappedClass = (Class<T>) Float.class;
        } else if (wrappedClass == byte.class) {
            wrappedClass = (Class<T>) Byte.class;
        } else if (wrappedClass == double.class) {
            wrappedClass = (Class<T>) Double.class;
        } else if (wrappedClass == long.class) {
            wrappedClass = (Class<T>) Long.class;
        } else if (wrappedClass == char.class) {
            wrappedClass = (Class<T>) Character.class;
        } else if (wrappedClass == boolean.class) {
            wrappedClass = (Class<T>) Boolean.class;
        } else if (wrappedClass == short.class) {
            wrappedClass = (Class<T>) Short.class;
        } else if (wrappedClass == void.class) {
            wrappedClass = (Class<T>) Void.class;
        }
        return wrappedClass.cast(object);
    }

    public static String toJson(Object o) {
        Gson gson = new Gson();
        // A null input is written as JsonNull, so the result is the text null instead of an
        // exception.
        if (o == null) {
            JsonNull jsonNull = JsonNull.INSTANCE;
            StringWriter stringWriter = new StringWriter();
            try {
                gson.toJson(jsonNull, gson.newJsonWriter(stringWriter));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            return stringWriter.toString();
        } else {
            // The runtime class is used, so a subclass instance is serialized with its own fields
            // rather than those of a declared type.
            Class<?> cls = o.getClass();
            StringWriter stringWriter = new StringWriter();
            try {
                gson.toJson(o, cls, gson.newJsonWriter(stringWriter));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            return stringWriter.toString();
        }
    }
    public static int requestPermissionCode;
    public static void setTime(String time, String jsonFlag) {

    }

}
