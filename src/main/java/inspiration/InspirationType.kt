package inspiration

/** The kind of an inspiration item ([com.renlelio.android.core.db.entities.InspirationItem.type]); Room stores it as its name (TEXT). */
enum class InspirationType
