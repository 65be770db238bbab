package com.heytap.store.platform.share.channel.twitter
