/*
 * Empty base type that every view model's model type argument must extend.
 */
package com.selvaren.ts.mvvm.base;

public class BaseModel {
}
