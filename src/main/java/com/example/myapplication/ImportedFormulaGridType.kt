/*
 * Gson type token that keeps the generic map of cell keys to CellModel for deserialization.
 */
package com.example.myapplication

import com.google.gson.reflect.TypeToken

class ImportedFormulaGridType : TypeToken<MutableMap<String, FormulaPracticeActivity.CellModel>>()
