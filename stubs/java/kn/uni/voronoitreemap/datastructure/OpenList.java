// Stand-in for the voronoi-treemap library's OpenList, which no registry here serves:
// only the members HeightMapFrame uses.
package kn.uni.voronoitreemap.datastructure;

import java.util.Arrays;
import java.util.Iterator;

import kn.uni.voronoitreemap.j2d.Site;

/**
 * A growable list of sites with its backing array open to readers.
 */
public class OpenList implements Iterable<Site> {

    public Site[] array = new Site[8];
    public int size;

    public void add(Site site) {
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 2);
        }
        array[size++] = site;
    }

    @Override
    public Iterator<Site> iterator() {
        return Arrays.asList(array).subList(0, size).iterator();
    }
}
