/*
 * Only holds a CategoriesApi reference, exposed as a public property.
 */
package app.category

import chanel.api.CategoriesApi

class CategoryRepository(val categoryApi: CategoriesApi)
