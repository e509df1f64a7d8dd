/*
 * Lazily builds one MvpView through its no-argument constructor and returns that cached instance
 * on every later call.
 */
package app.mvp

class ViewStateProvider {


    var viewState:MvpView?=null


    fun <T> getViewState(clazz:Class<T>):T where T: MvpView{

        if (viewState==null)
        {
            val constructor = clazz.getDeclaredConstructor()
            viewState=constructor.newInstance()
        }


        // Later calls return the cached instance whatever class they pass, so a different class
        // fails with ClassCastException at the caller.
        return viewState as T
    }

}
