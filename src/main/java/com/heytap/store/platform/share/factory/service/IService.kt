package com.heytap.store.platform.share.factory.service

/** A share or sign-in service made by an IProvider; it runs once and reports through an Observable. */
interface IService
