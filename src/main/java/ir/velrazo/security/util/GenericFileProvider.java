/*
 * Empty FileProvider subclass; all content-URI file-sharing behavior is inherited unchanged.
 */
package ir.velrazo.security.util;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
