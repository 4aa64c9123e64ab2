/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.bunnycloudclass.service;

public class NotificationUtil {
}
