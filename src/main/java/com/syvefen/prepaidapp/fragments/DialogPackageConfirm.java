/*
 * Yes/no confirmation dialog that calls a listener given in the constructor with the user's choice
 * and then closes itself. ButterKnife binds the buttons in onCreateView, so their click handlers
 * are attached afterwards in onViewCreated.
 */
package com.syvefen.prepaidapp.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.prepaidapp.R;

public class DialogPackageConfirm extends DialogFragment {

    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.btn_yes)
    Button btnYes;
    private PackageConfirmListener listener;

    public DialogPackageConfirm(PackageConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Used by the framework when it re-creates the dialog after a rotation or a process restore.
     * The listener is lost then, so onCreate closes the dialog and the user taps buy again.
     */
    public DialogPackageConfirm() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (listener == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_package_conformation, container);
        ButterKnife.bind(this, view);
        // A transparent window background leaves only the inflated layout's own drawing visible,
        // with no default dialog frame behind it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Asks for the soft keyboard to be shown when the dialog window opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button calls its callback first and then dismisses. The listener therefore
                // runs while the dialog is still showing.
                listener.onNo();
                dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onYes();
                dismiss();
            }
        });
    }

    /**
     * Each tap on the buttons calls exactly one of these methods.
     */
    public interface PackageConfirmListener {
        void onNo();

        void onYes();
    }
}
