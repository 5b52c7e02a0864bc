package app.metaedit

/**
 * The photo metadata edits that go through DalteNiaDetailFragment.requestEdit before they run.
 */
object EditGate {
    enum class Feature {
        DATETIME,
    }
}
