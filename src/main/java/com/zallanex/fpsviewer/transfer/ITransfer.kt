package com.zallanex.fpsviewer.transfer

/** Marks the fps viewer's APIs that are handed across modules. */
interface ITransfer
