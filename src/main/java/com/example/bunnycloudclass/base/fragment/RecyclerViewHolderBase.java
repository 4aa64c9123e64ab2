/*
 * Concrete view holder that adds nothing to MyProgressRecyclerView, so rows can use its dialog and
 * request helpers directly.
 */
package com.example.bunnycloudclass.base.fragment;

import android.view.View;

import androidx.annotation.NonNull;

public class RecyclerViewHolderBase extends MyProgressRecyclerView{
    public RecyclerViewHolderBase(@NonNull View itemView) {
        super(itemView);
    }
}
