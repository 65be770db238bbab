package com.ixlalor.store.react.base.fragment

/**
 * Listener of a React Native page's load state, kept by BaseReactFragment.
 */
interface RnLoadStateListener
