/*
 * Adds nothing to FileProvider; all of its behavior comes from the androidx class.
 */
package com.vellara.app.upgrade;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider
{
}
