/*
 * Pins how JsonUtils behaves: blank input gives null, malformed text raises Gson's
 * JsonSyntaxException, and an object survives a write and read with its fields in order.
 */
package com.mad.healclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonSyntaxException;
import com.mad.healclock.utils.JsonUtils;

import org.junit.Test;

public class JsonUtilsTest {

    /**
     * Plain fields without annotations, so the JSON keys are the field names.
     */
    static final class Setting {
        String name;
        int count;
    }

    @Test
    public void fromJsonReadsValuesAndRejectsBadText() {
        // Null, empty and whitespace-only text all give null instead of throwing.
        assertNull(JsonUtils.fromJson(null, Setting.class));
        assertNull(JsonUtils.fromJson("", Setting.class));
        assertNull(JsonUtils.fromJson("   ", Setting.class));
        // A primitive class comes back as its boxed value.
        assertEquals(Integer.valueOf(5), JsonUtils.fromJson("5", int.class));
        assertEquals(Boolean.TRUE, JsonUtils.fromJson("true", boolean.class));
        // Text left after one complete value is rejected, not ignored.
        assertThrows("more content after a value", JsonSyntaxException.class, () -> JsonUtils.fromJson("1 2", int.class));
        assertThrows(JsonSyntaxException.class, () -> JsonUtils.fromJson("{\"name\":", Setting.class));
        // An array where an object is expected is rejected.
        assertThrows(JsonSyntaxException.class, () -> JsonUtils.fromJson("[1]", Setting.class));
    }

    @Test
    public void toJsonWritesNullAndKeepsFieldsOnARoundTrip() {
        // A null object is written as the text null.
        assertEquals("null", JsonUtils.toJson(null));
        Setting setting = new Setting();
        setting.name = "fire";
        setting.count = 3;
        String json = JsonUtils.toJson(setting);
        // Fields appear in declaration order, name before count.
        assertEquals("{\"name\":\"fire\",\"count\":3}", json);
        Setting back = JsonUtils.fromJson(json, Setting.class);
        assertEquals("fire", back.name);
        assertEquals(3, back.count);
    }
}
