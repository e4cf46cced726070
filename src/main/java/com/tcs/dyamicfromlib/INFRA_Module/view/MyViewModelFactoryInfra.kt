package com.tcs.dyamicfromlib.INFRA_Module.view

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyViewModelFactoryInfra(private val param: String,private val color: Color,val language: String = "English") : ViewModelProvider.Factory {
    /**
     * The form the app's Java constructs it by, the default-arguments form Kotlin compiles: the
     * colour as its packed long, and bit 4 of mask asking for the default language.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(param: String, color: Long, language: String?, mask: Int, marker: Any?) :
        this(param, Color(color.toULong()), if (mask and 4 != 0 || language == null) "English" else language)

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
