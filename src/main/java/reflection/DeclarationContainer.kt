package reflection

/** Something that holds declarations, such as a class. */
interface DeclarationContainer
