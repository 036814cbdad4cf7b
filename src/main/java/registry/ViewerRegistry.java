package registry;

import java.util.ArrayList;
import java.util.List;

import app.di.Initializable;

/**
 * The open image viewers; the settings screen asks each to restart when it saves a language.
 */
public final class ViewerRegistry {
    public static final List<Initializable> listeners = new ArrayList<>();
}
