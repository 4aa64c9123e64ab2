package com.example.bunnycloudclass.base;

/**
 * Full-screen activity without an app bar; subclasses set their own content view.
 */
public class BaseMapActivity extends MyProgressBaseActivity {
}
