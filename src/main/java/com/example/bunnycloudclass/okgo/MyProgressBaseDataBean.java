/*
 * Holds only a reply's status field, as text rather than a number.
 */
package com.example.bunnycloudclass.okgo;

public class MyProgressBaseDataBean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
