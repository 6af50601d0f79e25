/*
 * Empty subclass of BasePluginActivity that serves as the common base for this package's
 * activities, such as TestingActivity.
 */
package com.priralio.edc7runuptestservice;

import com.priralio.pluginlib.BasePluginActivity;

public class BaseActivity extends BasePluginActivity {
}
