package com.example.myapplication

import com.google.gson.reflect.TypeToken

class FormulaPracticeActivityLoadSavedGridTypeClosure : TypeToken<MutableMap<String, FormulaPracticeActivity.CellModel>>()
