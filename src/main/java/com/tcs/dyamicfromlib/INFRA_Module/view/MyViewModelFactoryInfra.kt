package com.tcs.dyamicfromlib.INFRA_Module.view

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyViewModelFactoryInfra(private val param: String,private val color: Color,val language: String = "English") : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also matches when a supertype of DynamicFormViewModelInfra is requested, so the cast
        // below holds.
        if (modelClass.isAssignableFrom(DynamicFormViewModelInfra::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DynamicFormViewModelInfra(param,color,language) as T
        }
        // Any other ViewModel class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
