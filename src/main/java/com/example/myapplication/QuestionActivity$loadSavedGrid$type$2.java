/*
 * A second Gson TypeToken for Map<String, CellValue>, keeping the generic type available at run
 * time.
 */
package com.example.myapplication;

import app.sheet.CellValue;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class QuestionActivity$loadSavedGrid$type$2 extends TypeToken<Map<String, CellValue>> {}
