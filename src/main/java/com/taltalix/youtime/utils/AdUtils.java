/*
 * Declares an empty utility class with no fields or methods.
 */
package com.taltalix.youtime.utils;

public class AdUtils
{
}
