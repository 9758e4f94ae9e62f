package upload

/** An uploaded picture: the url it can be fetched from. */
class ImageBean(var imageUrl: String)
