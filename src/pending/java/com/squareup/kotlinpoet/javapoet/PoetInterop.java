/*
 * Supplies JavaPoet ClassName constants for six common Java library types: CharSequence, String,
 * List, Set, Map and Enum. Each one is built once when the class loads and can be reused wherever
 * generated code refers to that type.
 */
package com.squareup.kotlinpoet.javapoet;

import com.squareup.javapoet.ClassName;

public abstract class PoetInterop {

  public static final ClassName CN_JAVA_CHAR_SEQUENCE =
      ClassName.get("java.lang", "CharSequence");

  public static final ClassName CN_JAVA_STRING =
      ClassName.get("java.lang", "String");

  public static final ClassName CN_JAVA_LIST =
      ClassName.get("java.util", "List");

  public static final ClassName CN_JAVA_SET =
      ClassName.get("java.util", "Set");

  public static final ClassName CN_JAVA_MAP =
      ClassName.get("java.util", "Map");

  public static final ClassName CN_JAVA_ENUM =
      ClassName.get("java.lang", "Enum");
}
