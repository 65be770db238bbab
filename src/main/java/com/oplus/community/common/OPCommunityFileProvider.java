package com.oplus.community.common;

import androidx.core.content.FileProvider;

/**
 * File provider for the community module.
 */
public class OPCommunityFileProvider extends FileProvider {

}
