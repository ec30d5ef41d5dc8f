package listener

/** The answer to an image upload: the file's path on the server. */
interface ImageUploadListener {
    fun uploadedSuccessfully(path: String)
}
