/*
 * Robolectric tests of ResponseParser.parseResponse. A bean must come out as a fastjson JSONObject
 * with its fields, and a value that is no object must give an empty result.
 */
package com.valrerel.haoniudustgov.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.haoniudustgov.model.ResultListDto;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    @Test
    public void beanBecomesTheJsonTheScreensRead() {
        ResultListDto<String> dto = new ResultListDto<>();
        dto.setCode(200);
        dto.setMessage("ok");
        dto.setData(Arrays.asList("a", "b"));
        // The list field comes out as a JSONArray, so index 1 reads "b".
        JSONObject json = ResponseParser.parseResponse(dto, "test");
        assertEquals(200, json.getIntValue("code"));
        assertEquals("b", json.getJSONArray("data").getString(1));
    }

    @Test
    public void valueThatIsNoObjectGivesEmptyResult() {
        // isEmpty is called on the result, so this also requires a non-null object rather than
        // null.
        assertTrue(ResponseParser.parseResponse("plain text", "test").isEmpty());
    }
}
