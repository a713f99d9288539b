package com.example.myapplication

import com.google.gson.reflect.TypeToken

class FormulaPracticeActivityReadDataFromMuyaTypeClosure1x1 : TypeToken<MutableMap<String, FormulaPracticeActivity.CellModel>>()
