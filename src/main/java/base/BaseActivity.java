package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base: an AppCompat activity, so its screens have view models, fragments and
 * a lifecycle.
 */
public class BaseActivity extends AppCompatActivity {
}
