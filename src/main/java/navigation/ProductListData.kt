package navigation

/** The data a product list is opened with, such as the refinements of a search or a category. */
interface ProductListData
