package com.mimevo.app.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;

/** GsonUtils' list type keeps the element class, so the cached gateway ids read back as Longs. */
public class GsonUtilsTest {
    @Test
    public void listTypeKeepsElementClass() {
        List<Long> ids = new Gson().fromJson("[5,7]", GsonUtils.getInstance().getType(Long.class));
        assertEquals(Long.valueOf(5L), ids.get(0));
        assertTrue(ids.get(1) instanceof Long);
    }

    @Test
    public void fromJsonListMapsEachElementAndToleratesBadInput() {
        List<Long> ids = GsonUtils.fromJsonList("[1,2,3]", Long.class);
        assertEquals(3, ids.size());
        assertEquals(0, GsonUtils.fromJsonList("{\"a\":1}", Long.class).size());
    }
}
