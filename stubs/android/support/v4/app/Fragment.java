// Stand-in for the support library's Fragment (obfuscated member names), on the platform android.app.Fragment.
package android.support.v4.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.a.p;

public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    /** Creation hook. */
    public void a(Bundle savedInstanceState) {
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public Bundle g() {
        return getArguments();
    }

    public p h() {
        return (p) getActivity();
    }

    public Resources i() {
        return getResources();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        p();
    }

    /** Resume hook. */
    public void p() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        b();
    }

    /** View-destroyed hook. */
    public void b() {
    }
}
