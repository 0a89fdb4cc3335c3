// Stand-in for achartengine (served by no registry here): the point styles that Chart uses.
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE
}
