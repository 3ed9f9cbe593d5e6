/*
 * Builds iterators over a graph's nodes, edges or both, ordered by the layer that the layer model
 * assigns each element. The traversal mode's bits pick which elements are collected; collectNodes
 * gathers them into one list, partitionByLayer groups them, and the groups are joined from layer 0
 * upward before being wrapped in a list iterator. That iterator is wrapped again in a
 * LayeredIterator when any bit of 0x7c is set. The layered field decides whether nodes are
 * gathered before or after edges, which sets their order within a layer.
 */
package app.layout;

import L.graph.EdgeCursor;
import L.v.RoutePoint;

import java.util.ArrayList;
import java.util.Iterator;

final class LayerNodeCollector implements LayerIteratorSource {

	/**
	 * When true, nodes are added before edges, otherwise after them, so their relative order
	 * within one layer flips.
	 */
	boolean layered;

	/** The layer model the source is associated with. */
	private final LayerModel layerModel;

	private LayerNodeCollector(final LayerModel layerModel) {
		this.layerModel = layerModel;
	} // end of private LayerNodeCollector( LayerModel )

	static LayerNodeCollector create(final LayerModel layerModel) {
		return new LayerNodeCollector(layerModel);
	}

	/** Implements LayerIteratorSource.nodeIterator( ). */
	public Iterator nodeIterator(final RoutePoint context, final int traversalMode) {
		final NodeListIterator beforeWrapper = new NodeListIterator(
				collectNodes((L.graph.Graph) context, traversalMode));
		// If any bit of 0x7c is set, the flat iterator is wrapped; the final flag tells the
		// wrapper it walks nodes.
		if ((traversalMode & 0x7c) != 0) {
			return new LayeredIterator(context, beforeWrapper, traversalMode, true);
		} else {
			return beforeWrapper;
		}
	}

	/** Implements LayerIteratorSource.edgeIterator( ). */
	public Iterator edgeIterator(final RoutePoint context, final int traversalMode) {
		final EdgeListIterator beforeWrapper = new EdgeListIterator(
				collectNodes((L.graph.Graph) context, traversalMode));
		if ((traversalMode & 0x7c) != 0) {
			return new LayeredIterator(context, beforeWrapper, traversalMode, false);
		} else {
			return beforeWrapper;
		}
	}

	/**
	 * Collects the nodes and/or edges selected by the traversal mode, ordered
	 * by their layer.
	 */
	private ArrayList collectNodes(final L.graph.Graph context, final int traversalMode) {
		final boolean processEdges = (traversalMode & 0x51) != 0;
		final boolean processNodes = (traversalMode & 0x2e) != 0;
		return collectNodesFiltered(context, processEdges, processNodes);
	}

	private ArrayList collectNodesFiltered(final L.graph.Graph context, final boolean processEdges,
			final boolean processNodes) {
		// Initial capacity is capped at 250 even for larger graphs; the list grows as needed.
		final ArrayList nodeList = new ArrayList(Math.min(250,
				context.getNodeCount() + context.getEdgeCount()));

		if (processNodes && layered) {
			for (final L.graph.NodeCursor nodeCursor = context.nodes(); nodeCursor.ok(); nodeCursor
					.next()) {
				nodeList.add(nodeCursor.node());
			}

		}
		if (processEdges) {
			// obtain the layered edges
			final L.v.L.LayerIndex edgeIndex = L.v.L.LayerIndex.of(context);
			// Without a layer index, edges come in the graph's own edge order.
			if (edgeIndex != null) {
				edgeIndex.traverse(edgeIndex.rootOf(context),
						new NodeListAdder(this, nodeList));
			} else {
				for (final EdgeCursor edgeCursor = context.edges(); edgeCursor.ok(); edgeCursor
						.next()) {
					nodeList.add(edgeCursor.edge());
				}
			}
		}

		if (processNodes && !layered) {
			for (final L.graph.NodeCursor nodeCursor = context.nodes(); nodeCursor.ok(); nodeCursor
					.next()) {
				nodeList.add(nodeCursor.node());
			}
		}

		final ArrayList result = new ArrayList(nodeList.size());
		// partition by layer
		if (!nodeList.isEmpty() && context instanceof RoutePoint) {
			final ArrayList[] nodeLists = partitionByLayer(nodeList, (RoutePoint) context);
			for (ArrayList resultPart : nodeLists) {
				if (resultPart != null) {
					for (int j = 0, jSize = resultPart.size(); j < jSize; j++) {
						result.add(resultPart.get(j));
					}
				}
			}
		}
		return result;
	}

	/**
	 * Groups the specified nodes and edges by their layer. The returned array
	 * is indexed by layer, starting with layer 0.
	 */
	private ArrayList[] partitionByLayer(final ArrayList nodeList, final RoutePoint context) {
		// Starts with 10 slots; a layer past the end grows the array to layer + 5, so layer 12
		// gives 17 slots, and trailing slots are then trimmed to maxLayer + 1, here 13. Layers
		// with no elements stay null, which the caller skips.
		ArrayList[] nodeLists = new ArrayList[10];
		int maxLayer = 0;
		for (int i = 0, iSize = nodeList.size(); i < iSize; i++) {
			final Object nodeOrEdge = nodeList.get(i);
			int layer;
			if (nodeOrEdge instanceof L.graph.Node) {
				layer = layerModel.getLayer(context, (L.graph.Node) nodeOrEdge);
			} else {
				layer = layerModel.getLayer(context, (L.graph.Edge) nodeOrEdge);
			}
			maxLayer = Math.max(layer, maxLayer);
			if (layer >= nodeLists.length) {
				final ArrayList[] nlTemp = new ArrayList[layer + 5];
				System.arraycopy(nodeLists, 0, nlTemp, 0, nodeLists.length);
				nodeLists = nlTemp;
			}

			if (nodeLists[layer] == null) {
				nodeLists[layer] = new ArrayList(64);
			}
			nodeLists[layer].add(nodeOrEdge);
		}
		if (maxLayer < nodeLists.length - 1) {
			final ArrayList[] nlTemp = new ArrayList[maxLayer + 1];
			System.arraycopy(nodeLists, 0, nlTemp, 0, maxLayer + 1);
			nodeLists = nlTemp;
		}
		return nodeLists;
	}

}
