/*
 * Captures Map<String, CellValue> as a Gson TypeToken, keeping the generic type for
 * deserialization.
 */
package com.example.myapplication;

import app.sheet.CellValue;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class CellMapTypeToken extends TypeToken<Map<String, CellValue>> {

}
