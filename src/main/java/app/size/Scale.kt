package app.size

/** How an image is fitted into its target: FILL covers the whole target, FIT shows the whole image. */
enum class Scale {
    FILL,
    FIT,
}
