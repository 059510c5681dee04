package app.ui.listener;

import base.BaseActivity;

/**
 * Base of the setting screen.
 */
public class ProgressActivity extends BaseActivity {
}
