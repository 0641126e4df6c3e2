package farm.soft.field.works.helpers

/** The app's one provider of the current activity and context; the Application and each activity set it. */
object AppContextHolder {
    /**
     * Reading it before FieldWorksApp.onCreate sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var provider: ActivityProvider
}
