package app.compose.util

/**
 * The summary block of a reviews page (result and page counts). The parser reads its values but
 * keeps none, so the holder carries no fields.
 */
class MiscUtils
