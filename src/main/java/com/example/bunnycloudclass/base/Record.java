/*
 * Keeps one process-wide static balance string, null until some code assigns it.
 */
package com.example.bunnycloudclass.base;

public class Record {

    public static String balance;
}
