package aj.garnelix.SharedPreferences;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.a.w;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A {@link android.preference.PreferenceActivity} which implements and proxies the necessary calls
 * to be used with AppCompat.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

    /**
     * Created lazily and then reused, so every override below works on the same instance for this
     * activity's lifetime.
     */
    private w delegate;

    /**
     * Callers must go through this getter rather than the field, because the field stays null
     * until the first call.
     */
    private w getDelegate() {
        if (delegate == null) {
            delegate = w.a(this, null);
        }
        return delegate;
    }

    /**
     * Retrieve a reference to this activity's support ActionBar.
     *
     * @return The Activity's ActionBar, or null if it does not have one.
     */
    public android.support.v7.a.a getSupportActionBar() {
        return getDelegate().a();
    }

    /**
     * The content-view methods all go through the delegate instead of the platform implementation,
     * so every layout set on this activity passes through it.
     */
    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().b(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().b();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().e();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().a(newConfig);
    }

    /**
     * The delegate is called before super.onCreate here, while in onDestroy, onStop, onPostCreate
     * and onPostResume the super call comes first; keep that order when adding hooks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getDelegate().g();
        getDelegate().a(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().f();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().b(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().d();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().c();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The new title goes to the delegate as well as to the platform.
        getDelegate().a(title);
    }

    @Override
    public void setContentView(int layoutResId) {
        getDelegate().a(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().a(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().a(view, params);
    }
}
