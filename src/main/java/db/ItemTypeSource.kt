package db

/** An item of a delegated list: every model a list adapter shows is one. */
interface ItemTypeSource
