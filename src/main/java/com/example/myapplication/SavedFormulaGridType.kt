/*
 * Gson type token keeping MutableMap<String, CellModel> generic, so a saved grid map can be read
 * back.
 */
package com.example.myapplication

import com.google.gson.reflect.TypeToken

class SavedFormulaGridType : TypeToken<MutableMap<String, FormulaPracticeActivity.CellModel>>()
